/*
 * Mutable holder pairing a fixed int id with NavOptions, stored in the field named destination,
 * and an argument Bundle. The shorter constructors chain down to the three-argument one and leave
 * the options or arguments null.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavOptions;

public final class NavEntry
{
    public NavOptions destination;
    public Bundle arguments;
    /**
     * The id cannot change after construction; the options and arguments can be replaced through
     * their setters.
     */
    public final int id;
    
    public NavEntry(final int n) {
        this(n, null);
    }
    
    public NavEntry(final int n, final NavOptions options) {
        this(n, options, null);
    }
    
    public NavEntry(final int id, final NavOptions destination, final Bundle arguments) {
        super();
        this.id = id;
        this.destination = destination;
        this.arguments = arguments;
    }
    
    public int getId() {
        return this.id;
    }
    
    public NavOptions getDestination() {
        return this.destination;
    }
    
    public void setDestination(final NavOptions destination) {
        this.destination = destination;
    }
    
    public Bundle getArguments() {
        return this.arguments;
    }
    
    public void setArguments(final Bundle arguments) {
        this.arguments = arguments;
    }
}
