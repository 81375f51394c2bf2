/*
 * Dagger members injector for MtTaskListFragment: injectMembers leaves the instance unchanged.
 * injectTaskList writes the package-private taskList field directly, which works only because both
 * classes share a package.
 */
package com.project.bmp_maintain.ui.tasklist;

import com.project.bmp_maintain.pojo.MtTaskListPojo;

import dagger.MembersInjector;

import java.util.List;

public final class TaskListFragmentInjector implements MembersInjector<MtTaskListFragment> {

    @Override
    public void injectMembers(MtTaskListFragment instance) {
    }

    public static void injectTaskList(MtTaskListFragment instance, List<MtTaskListPojo> taskList) {
        instance.taskList = taskList;
    }
}
