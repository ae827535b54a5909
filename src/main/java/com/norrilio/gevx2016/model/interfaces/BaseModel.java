package com.norrilio.gevx2016.model.interfaces;

/** Marker for the app's content models (sessions, people, pages, menus, ...). */
public interface BaseModel {
}
