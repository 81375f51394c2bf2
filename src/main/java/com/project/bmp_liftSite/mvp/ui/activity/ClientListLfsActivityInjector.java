/*
 * Dagger member injector for ClientListLfsActivity. injectMembers puts a new empty ArrayList into
 * the activity's clientList field, so each injected activity starts with its own list and never a
 * null one.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.List;

public final class ClientListLfsActivityInjector implements MembersInjector<ClientListLfsActivity> {
  @Override
  public void injectMembers(ClientListLfsActivity instance) {
    injectClientList(instance, new ArrayList<AL_ClientLgdPojo>());
  }

  public static void injectClientList(
      ClientListLfsActivity instance, List<AL_ClientLgdPojo> clientList) {
    instance.clientList = clientList;
  }
}
