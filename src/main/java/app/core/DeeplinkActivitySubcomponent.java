package app.core;

import hu.garvolio.mobiljegy.ui.simple.DeeplinkActivity;

public interface DeeplinkActivitySubcomponent extends ScreenSubcomponent<DeeplinkActivity> {

    abstract class Builder extends ScreenSubcomponent.Builder<DeeplinkActivity, DeeplinkActivitySubcomponent> {
    }
}
