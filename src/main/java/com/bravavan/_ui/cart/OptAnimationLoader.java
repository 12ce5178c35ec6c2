package com.bravavan._ui.cart;

/**
 * Loads an animation resource (loadAnimation(Context, int)); the loader of the SweetAlert library.
 */
public class OptAnimationLoader extends cn.pedant.SweetAlert.OptAnimationLoader {
}
