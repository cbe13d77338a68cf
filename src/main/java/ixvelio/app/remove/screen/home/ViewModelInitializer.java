package ixvelio.app.remove.screen.home;

import androidx.lifecycle.f0_2;

import homescreen.HomeViewModel;

import o9.a_2;

import p9.i_2;
import p9.m;

/**
 * qualifier and parameters are ignored; only storeOwner is kept and used.
 */
public final class ViewModelInitializer extends i_2 implements a_2 {

  public final f0_2 storeOwner;

  @Override
  public Object d() {
    return za.a_2.a(this.storeOwner, null, m.a(HomeViewModel.class), null);
  }

  public ViewModelInitializer(f0_2 storeOwner, kb.a_2 qualifier, a_2 parameters) {
    super(0);
    this.storeOwner = storeOwner;
  }
}
