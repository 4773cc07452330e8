package com.google.android.gms.internal.ads;

import android.os.Bundle;

import androidx.fragment.app.f_2;

import app.tutorial.photo.TutorialFragment;

/**
 * Hands the tutorial screen its tutorial: the topic's "package_name" and the "tutorial_id".
 */
public final class tk {
    public static TutorialFragment u(f_2 request) {
        final Bundle arguments = new Bundle();
        arguments.putString("package_name", request.tutorial.packageName);
        arguments.putInt("tutorial_id", request.tutorial.getId());
        request.fragment.setArguments(arguments);
        return request.fragment;
    }
}
