/*
 * Callback an item decoration uses to get a position's group name and top flag.
 */
package com.evsavel.MetaCloud.Drag;

public interface GroupListener {
    String groupName(int position);

    boolean groupIsTop( int position);
}
