/*
 * Fragment lifecycle callback that marks each fragment the fragment manager reports as created to
 * be retained across recreation, while its destruction hook does nothing.
 */
package com.project.zz_applibrary.network.config_lifecycle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * {@link FragmentManager.FragmentLifecycleCallbacks} 的实现
 */
public class AL_FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

  @Override
  public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    // 如果这个 Fragment 不需要复杂的数据回退则可将这个值设置为 true, 这样 Fragment 重建的时候会始终保持最新状态
    f.setRetainInstance(true);
  }

  @Override
  public void onFragmentDestroyed(FragmentManager fm, Fragment f) {

  }
}
