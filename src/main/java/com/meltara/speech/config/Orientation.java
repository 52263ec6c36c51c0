package com.meltara.speech.config;

/**
 * Direction the items are laid out in.
 */
public enum Orientation {
    HORIZONTAL, VERTICAL
}
