/*
 * Dagger member-injector for the client list screen; the interface method changes nothing, while
 * the static method sets chooseState to the given cache.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import com.project.bmp_maintain.pojo.state.ClientCache;

import dagger.MembersInjector;

public final class ClientListActivityInjector implements MembersInjector<ClientListActivityMt> {
  
  @Override
  public void injectMembers(ClientListActivityMt instance) {
  }

  public static void injectField(ClientListActivityMt instance, ClientCache chooseState) {
    instance.chooseState = chooseState;
  }
}
