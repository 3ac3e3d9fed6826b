package com.example.framwork.mvp;

/**
 * How a reply's data is parsed: one object, or a JSON array into a List.
 */
public enum EntityType {
    ENTITY, LIST
}
