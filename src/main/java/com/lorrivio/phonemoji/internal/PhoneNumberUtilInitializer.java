package com.lorrivio.phonemoji.internal;

import android.content.Context;

import java.util.List;

import unnamed.Dependencies;
import unnamed.Initializer;
import unnamed.PhoneNumberUtilFactory;

/**
 * Initializer that builds the phone number utility from the given context.
 */
public final class PhoneNumberUtilInitializer implements Initializer {
    public PhoneNumberUtilInitializer() {
    }

    @Override
    public final Object create(Context context) {
        return PhoneNumberUtilFactory.create(context);
    }

    @Override
    public final List<Class<Initializer<?>>> dependencies() {
        // No other initializers are listed as dependencies.
        return Dependencies.EMPTY;
    }
}
