/*
 * Working replacement for PinnedSectionListView's adapter interface under its obfuscated name
 * com.hb.views.e (same role as PinnedSectionListView.PinnedSectionListAdapter).
 */
package com.hb.views;

public interface e extends PinnedSectionListView.PinnedSectionListAdapter {
}
