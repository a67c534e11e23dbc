package app.core;

import hu.garvolio.mobiljegy.ui.main.MainActivity;

public interface MainActivitySubcomponent extends ScreenSubcomponent<MainActivity> {

    abstract class Builder extends ScreenSubcomponent.Builder<MainActivity, MainActivitySubcomponent> {
    }
}
