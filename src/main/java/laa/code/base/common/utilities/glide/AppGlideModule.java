/*
 * Builds one set of image request options (default disk-cache strategy, no animation, fit-center,
 * priority, no transform) and attaches it to the Glide builder passed in.
 */
package laa.code.base.common.utilities.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.e_2;

import cache.Defaults;

import internal.Intrinsics;

import module.GlideModule;

import request.RequestOptions;

public final class AppGlideModule extends GlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Rejects a null context up front, although context is not used afterwards.
        Intrinsics.checkNotNullParameter(context, "context");
        // dontTransform() is applied last in the chain, after fitCenter().
        RequestOptions requestOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().
                diskCacheStrategy(Defaults.STRATEGY).dontAnimate()).fitCenter()).priority()).dontTransform();

        builder.m = new e_2(requestOptions);
    }
}
