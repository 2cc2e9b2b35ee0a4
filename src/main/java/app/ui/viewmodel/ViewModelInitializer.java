package app.ui.viewmodel;

import androidx.lifecycle.n0_2;

import app.func.l_2;

public final class ViewModelInitializer {
    public final Class clazz;
    public final l_2 initializer;

    /**
     * Always uses n0_2.e as the initializer; only the class varies between instances.
     */
    public ViewModelInitializer(Class cls) {
        n0_2 defaultInitializer = n0_2.e;
        this.clazz = cls;
        this.initializer = defaultInitializer;
    }
}
