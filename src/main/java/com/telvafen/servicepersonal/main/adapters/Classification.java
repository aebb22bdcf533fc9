/*
 * Groups the static ApplicationSubItem arrays into four titled sections, built once when the class
 * loads.
 */
package com.telvafen.servicepersonal.main.adapters;

public class Classification {
    private String title;
    private ApplicationSubItem[] item;

    private Classification(String title, ApplicationSubItem[] item) {
        this.title = title;
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public ApplicationSubItem[] getItem() {
        return item;
    }

    /**
     * The order here sets the section order; sections share the tile arrays themselves, so badge
     * changes made through setNumbers show here too.
     */
    public final static Classification[] classifications = new Classification[] {
            new Classification("快速新建", ApplicationSubItem.fastNewlyBuilt),
            new Classification("助老", ApplicationSubItem.helpMember),
            new Classification("订单", ApplicationSubItem.order),
            new Classification("其他", ApplicationSubItem.other) };
}
