/*
 * Receives the layout and the indexes of every selected tag after each tap.
 */
package net.solroto.applibrary.flowtag;

import java.util.List;

/**
 * 说明：标签选中变化回调，selectedList 为当前选中的位置
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
