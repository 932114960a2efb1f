package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import androidx.recyclerview.widget.RecyclerView;

class XCPersonGoPostConditionAdapter$PersonGoPostViewHolder extends RecyclerView.ViewHolder {
  protected XCPersonGoPostConditionAdapter$PersonGoPostViewHolder() {
    super(null);
  }
}
