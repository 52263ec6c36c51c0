/*
 * Stores the given ImageLoader into an InviteFriendsActivity's mImageLoader field by plain
 * assignment, with no checks.
 */
package com.soltefen.user.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

public final class InviteFriendsActivityInjector {

  public static void injectImageLoader(InviteFriendsActivity instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
