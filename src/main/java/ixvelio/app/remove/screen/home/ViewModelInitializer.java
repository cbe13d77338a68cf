/*
 * Supplies the lazy initializer for the home view model: invoke resolves HomeViewModel through
 * ViewModelResolver, scoped to the given store owner.
 */
package ixvelio.app.remove.screen.home;

import androidx.lifecycle.ViewModelStoreOwner;

import homescreen.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import modelparams.ViewModelResolver;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {

  public final ViewModelStoreOwner storeOwner;

  @Override
  public Object invoke() {
    return ViewModelResolver.getViewModel(this.storeOwner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
  }

  /**
   * Only storeOwner is kept; invoke passes null for the resolver's second and fourth arguments.
   */
  public ViewModelInitializer(ViewModelStoreOwner storeOwner, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.storeOwner = storeOwner;
  }
}
