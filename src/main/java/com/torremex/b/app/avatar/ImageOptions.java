/*
 * Two shared Glide request configurations for image loading, one for backgrounds and one for
 * avatars; each shows its own drawable while loading and skips the disk cache.
 */
package com.torremex.b.app.avatar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torremex.b.app.R;

public class ImageOptions {

    public static final RequestOptions backgroundOptions = new RequestOptions()
            .placeholder(R.drawable.icon_defalut_bg)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public static final RequestOptions avatarOptions = new RequestOptions()
            .placeholder(R.drawable.icon_defalut_head)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

}
