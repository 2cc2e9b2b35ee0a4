package app.ui.viewmodel;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.w0_2;

import z3.f_2;

public final class InitializerViewModelFactory implements w0_2 {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        f_2.B(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * Scans every initializer. The last one whose clazz matches wins, and a non-u0_2 result from
     * it clears the choice. If nothing usable is found, it throws IllegalArgumentException.
     */
    @Override
    public final u0_2 h(Class cls, MutableCreationExtras mutableCreationExtras) {
        u0_2 viewModel = null;
        for (ViewModelInitializer viewModelInitializer : this.initializers) {
            if (f_2.m(viewModelInitializer.clazz, cls)) {
                Object created = viewModelInitializer.initializer.b(mutableCreationExtras);
                if (created instanceof u0_2) {
                    viewModel = (u0_2) created;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return viewModel;
    }
}
