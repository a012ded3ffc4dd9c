/*
 * An androidx.startup Initializer that creates a libphonenumber PhoneNumberUtil from the given
 * Context. It declares no dependencies, so no other initializer has to run before it.
 */
package com.lorrivio.phonemoji.internal;

import android.content.Context;

import androidx.startup.Initializer;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Collections;
import java.util.List;

public final class PhoneNumberUtilInitializer implements Initializer {
    public PhoneNumberUtilInitializer() {
    }

    @Override
    public final Object create(Context context) {
        // Each call builds a new instance from the Context.
        return PhoneNumberUtil.createInstance(context);
    }

    @Override
    public final List<Class<Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
