package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for androidx.lifecycle.ViewModelLazy (what by viewModels() makes): on the first read it
 * asks a ViewModelProvider over the produced store and factory for the view model of
 * viewModelClass; the store keeps it. The served lifecycle-viewmodel (2.3) takes no creation
 * extras, so extrasProducer is kept but not called.
 */
public final class LazyViewModel implements Lazy {
    public KClass viewModelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    private ViewModel cached;

    @Override
    public Object getValue() {
        ViewModel viewModel = this.cached;
        if (viewModel == null) {
            viewModel = new ViewModelProvider((ViewModelStore) this.storeProducer.invoke(), (ViewModelProvider.Factory) this.factoryProducer.invoke())
                    .get(JvmClassMappingKt.getJavaClass(this.viewModelClass));
            this.cached = viewModel;
        }
        return viewModel;
    }

    @Override
    public boolean isInitialized() {
        return this.cached != null;
    }
}
