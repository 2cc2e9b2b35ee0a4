package app.ui.viewmodel;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class clazz;
    public final Function1 initializer;

    /**
     * Always uses the SavedStateHandlesVM initializer; only the class varies between instances.
     */
    public ViewModelInitializer(Class clazz) {
        Function1 defaultInitializer = extras -> new SavedStateHandlesVM();
        this.clazz = clazz;
        this.initializer = defaultInitializer;
    }
}
