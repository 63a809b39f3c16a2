// Stand-in for OpenFeint's delegate, which the game overrides nothing of.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
