/*
 * Callback that hands one string value back to its caller.
 */
package com.torretix.kummarayuvasena.interfaces;

public interface ReturnValue {

    void returnValues(String value);
}
