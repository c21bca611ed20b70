/*
 * Supplies one LiveFragment per LiveRoom to a ViewPager2, using each room's hashCode as its stable
 * id; the room list belongs to the caller, so the caller must notify the adapter after changing
 * it.
 */
package com.pridatra.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.ui.fragment.LiveFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentStateAdapter extends FragmentStateAdapter {
    List<LiveRoom> rooms = new ArrayList<>();

    public HomeFragmentStateAdapter(@NonNull Fragment fragment, List<LiveRoom> datas) {
        super(fragment);
        this.rooms =datas;
    }

    @Override
    public boolean containsItem(long itemId) {
        for(LiveRoom room:rooms){
            if(room.hashCode()==itemId){
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return LiveFragment.newInstance(rooms.get(position));
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public long getItemId(int position) {
        return rooms.get(position).hashCode();
    }

}
