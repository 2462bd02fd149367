/*
 * Static factories that build fixed in-memory lists of entity objects with generated names and
 * types. Nothing is read from outside the class, and each call builds and returns a new ArrayList.
 */
package com.example.home.inspection;

import com.wi.share.xiang.yuan.entity.ItemBuildingDto;
import com.wi.share.xiang.yuan.entity.ItemCommunityDto;
import com.wi.share.xiang.yuan.entity.ItemHomesDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;

import java.util.ArrayList;

public class DateTest {
    /**
     * Ten ItemBuildingDto objects named "0" to "9"; only the name is set.
     */
    public static ArrayList<ItemBuildingDto> getBuildings() {
        ArrayList<ItemBuildingDto> l = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ItemBuildingDto spaceDto = new ItemBuildingDto();
            // Concatenating with an empty string turns the index into its text, so i = 3 gives
            // "3".
            spaceDto.setName(i + "");
            l.add(spaceDto);
        }
        return l;
    }

    /**
     * Ten ItemCommunityDto objects whose names are the index followed by a fixed text suffix, so i
     * = 2 gives "2" plus that suffix.
     */
    public static ArrayList<ItemCommunityDto> getCommunity() {
        ArrayList<ItemCommunityDto> l = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ItemCommunityDto spaceDto = new ItemCommunityDto();
            spaceDto.setName(i + "小区");
            l.add(spaceDto);
        }
        return l;
    }

    /**
     * Builds four floor groups, sixteen entries in all. Each group is one header with itemType 1,
     * type 0 and a name "F0" to "F3", followed by three entries with itemType 2 and type 0 to 2.
     * For example, the second group is "F1" followed by "010", "011" and "012".
     */
    public static ArrayList<ItemHomesDto> getHomes() {
        ArrayList<ItemHomesDto> l = new ArrayList<>();

        {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("F0");
            dto.setType(0);
            dto.setItemType(1);
            l.add(dto);
        }
        for (int i = 0; i < 3; i++) {
            ItemHomesDto dto = new ItemHomesDto();
            // String concatenation rather than arithmetic, so i = 2 gives "002".
            dto.setName("00" + i);
            dto.setType(i);
            dto.setItemType(2);
            l.add(dto);
        }
        {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("F1");
            dto.setType(0);
            dto.setItemType(1);
            l.add(dto);
        }
        for (int i = 0; i < 3; i++) {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("01" + i);
            dto.setType(i);
            dto.setItemType(2);
            l.add(dto);
        }

        {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("F2");
            dto.setType(0);
            dto.setItemType(1);
            l.add(dto);
        }
        for (int i = 0; i < 3; i++) {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("02" + i);
            dto.setType(i);
            dto.setItemType(2);
            l.add(dto);
        }

        {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("F3");
            dto.setType(0);
            dto.setItemType(1);
            l.add(dto);
        }
        for (int i = 0; i < 3; i++) {
            ItemHomesDto dto = new ItemHomesDto();
            dto.setName("03" + i);
            dto.setType(i);
            dto.setItemType(2);
            l.add(dto);
        }


        return l;
    }

    /**
     * Ten SpaceDto objects named "0" to "9", with no id set.
     */
    public static ArrayList<SpaceDto> getUnits() {
        ArrayList<SpaceDto> l = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SpaceDto spaceDto = new SpaceDto();
            spaceDto.setName(i + "");
            l.add(spaceDto);
        }
        return l;
    }

    /**
     * Ids run from "0" to "9", and each name is a fixed text followed by the same index, so the
     * entry with id "4" has a name ending in 4.
     */
    public static ArrayList<SpaceDto> getUnits1() {
        ArrayList<SpaceDto> l = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SpaceDto spaceDto = new SpaceDto();
            spaceDto.setId(i+"");
            spaceDto.setName("墙漆脱落"+i);
            l.add(spaceDto);
        }
        return l;
    }

    /**
     * Sixty ItemBuildingDto objects named "0" to "59".
     */
    public static ArrayList<ItemBuildingDto> getBuilding() {
        ArrayList<ItemBuildingDto> l = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            ItemBuildingDto spaceDto = new ItemBuildingDto();
            spaceDto.setName(i + "");

            // j cycles through 0, 1 and 2, but each of the three branches sets type 1, so every
            // entry ends with type 1; for example, i = 58 gives j = 1 and type 1.
            int j = i % 3;
            if (j == 1) {
                spaceDto.setType(1);
            }
            if (j == 2) {
                spaceDto.setType(1);
            }
            if (j == 0) {
                spaceDto.setType(1);
            }
            l.add(spaceDto);
        }
        return l;
    }
}
