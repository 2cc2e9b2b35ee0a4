/*
 * Checks that InitializerViewModelFactory builds a ViewModel only for a class registered through a
 * ViewModelInitializer. SavedStateHandlesVM is created from empty creation extras, while the base
 * ViewModel class has no initializer and throws IllegalArgumentException.
 */
package app.ui.viewmodel;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.junit.Test;

public class InitializerViewModelFactoryTest {

    @Test
    public void createsOnlyClassesItHasAnInitializerFor() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer(SavedStateHandlesVM.class));
        MutableCreationExtras extras = new MutableCreationExtras(CreationExtras.Empty.INSTANCE);
        assertTrue(factory.create(SavedStateHandlesVM.class, extras) instanceof SavedStateHandlesVM);
        assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, extras));
    }
}
