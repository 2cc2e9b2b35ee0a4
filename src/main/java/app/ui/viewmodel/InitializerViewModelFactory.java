/*
 * Creates view models by searching the initializers supplied at construction for the requested
 * class. The matching initializer is run with the given creation extras. The varargs array is
 * stored as passed, so every create call scans the same initializers in the same order.
 */
package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * Scans every initializer. The last one whose clazz matches wins, and a non-ViewModel result from
     * it clears the choice. If nothing usable is found, it throws IllegalArgumentException.
     */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        for (ViewModelInitializer viewModelInitializer : this.initializers) {
            // Classes are compared by equality, so an initializer registered for a subclass or
            // superclass of modelClass does not match.
            if (Intrinsics.areEqual(viewModelInitializer.clazz, modelClass)) {
                // Every matching initializer is invoked, even one whose result a later match will
                // replace.
                Object created = viewModelInitializer.initializer.invoke(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return viewModel;
    }
}
