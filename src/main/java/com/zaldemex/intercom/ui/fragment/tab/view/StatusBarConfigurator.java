/*
 * Lets a screen report its status-bar colour, light mode and whether it extends under the
 * navigation bar.
 */
package com.zaldemex.intercom.ui.fragment.tab.view;

public interface StatusBarConfigurator {
  boolean isStatusBarLight();

  boolean shouldExtendToNavigationBar();

  int getStatusBarColor();
}
