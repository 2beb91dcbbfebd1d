/*
 * The provider calls create with the class it was asked for; the factory checks that class against
 * its own and returns whatever the supplier makes.
 */
package com.ralletix.sdk.utils;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds a screen's view model with the supplier given, so it can take constructor arguments.
 */
public class ViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    private final Class<T> viewModelClass;
    private final Supplier<T> supplier;

    public ViewModelFactory(Class<T> viewModelClass, Supplier<T> supplier) {
        this.viewModelClass = viewModelClass;
        this.supplier = supplier;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <U extends ViewModel> U create(@NonNull Class<U> modelClass) {
        // Passes for the factory's class or any supertype, such as ViewModel itself; a subclass or
        // unrelated class throws.
        if (!modelClass.isAssignableFrom(viewModelClass)) {
            throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
        }
        return (U) supplier.get();
    }
}
