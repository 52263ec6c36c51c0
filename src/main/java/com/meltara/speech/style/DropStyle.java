package com.meltara.speech.style;

/**
 * Item style; DROP leaves two more paddings on one side.
 */
public enum DropStyle {
    NORMAL, DROP
}
