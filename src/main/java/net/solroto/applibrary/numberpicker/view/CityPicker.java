/*
 * Three linked ScrollerNumberPicker wheels for province, city and region, filled from the
 * allcity.json asset, which fastjson parses into a Province/City/Region tree. Choosing a province
 * reloads the city wheel, and reloads the region wheel from that province's first city. Choosing a
 * city reloads the region wheel. Three index fields track the current path through the tree. Names
 * are read back from the wheels, while codes are looked up in the tree through those indices, so
 * the indices and the wheels must move together.
 */
package net.solroto.applibrary.numberpicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.R;
import net.solroto.applibrary.numberpicker.entity.City;
import net.solroto.applibrary.numberpicker.entity.Province;
import net.solroto.applibrary.numberpicker.entity.Region;

import org.daldalia.common.utils.FileUtils;

public class CityPicker extends LinearLayout {
    private ScrollerNumberPicker provincePicker;
    private ScrollerNumberPicker cityPicker;
    private ScrollerNumberPicker counyPicker;
    protected ArrayList<String> mProvinceDatas;
    protected ArrayList<String> mCityDatas;
    protected ArrayList<String> mRegionDatas;
    /**
     * The path into listP used by the code getters. Each listener writes its own level and resets
     * the levels below it to 0, matching the wheels' setDefault(0).
     */
    private int provinceIndex = 0, cityIndex = 0, regionIndex = 0;
    List<Province> listP = new ArrayList<>();

    public CityPicker(Context context) {

        super(context);

        init();
    }


    public CityPicker(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }


    @Override

    protected void onFinishInflate() {

        super.onFinishInflate();


    }

    /**
     * Runs from both constructors. It inflates city_picker into this layout, loads the tree, seeds
     * all three wheels from the first province's first city, and then wires the cascade. The asset
     * needs at least one province, and the first province needs at least one city, or the get(0)
     * calls throw.
     */
    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.city_picker, this);

        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);

        cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);

        counyPicker = (ScrollerNumberPicker) findViewById(R.id.couny);

        mProvinceDatas = new ArrayList<>();

        // Read and parsed on every construction, so each AlertCityPicker create() reads the asset
        // again.
        listP = JSON.parseArray(FileUtils.readFileFromAssets(getContext(), "allcity.json"), Province.class);

        for (Province cityJson : listP) {
            mProvinceDatas.add(cityJson.getName());

        }
        provincePicker.setData(mProvinceDatas);
        provincePicker.setDefault(0);
        mCityDatas = new ArrayList<>();

        List<City> c = listP.get(0).getCitys();
        for (City cityJson : c) {
            mCityDatas.add(cityJson.getName());

        }
        cityPicker.setData(mCityDatas);
        cityPicker.setDefault(0);

        mRegionDatas = new ArrayList<>();
        List<Region> r = listP.get(0).getCitys().get(0).getRegions();
        for (Region cityJson : r) {
            mRegionDatas.add(cityJson.getName());
        }
        counyPicker.setData(mRegionDatas);
        counyPicker.setDefault(0);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // id is the index the wheel settled on, used directly as an index into listP.
                provinceIndex = id;
                mCityDatas = new ArrayList<>();

                List<City> c = listP.get(id).getCitys();
                for (City cityJson : c) {
                    mCityDatas.add(cityJson.getName());

                }
                cityPicker.setData(mCityDatas);
                cityPicker.setDefault(0);
                // The city and region both reset to 0 here, matching the pickers.
                cityIndex = 0;
                regionIndex = 0;
                mRegionDatas = new ArrayList<>();
                // Uses the provinceIndex set above and the cityIndex just reset. Example: ending
                // on province 3 loads the regions of listP.get(3).getCitys().get(0).
                List<Region> r = listP.get(provinceIndex).getCitys().get(cityIndex).getRegions();
                for (Region cityJson : r) {
                    mRegionDatas.add(cityJson.getName());
                }
                counyPicker.setData(mRegionDatas);
                counyPicker.setDefault(0);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // A city change keeps provinceIndex, reloads the regions for the chosen city, and resets
        // the region wheel and regionIndex to 0.
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                mRegionDatas = new ArrayList<>();
                cityIndex = id;
                List<Region> r = listP.get(provinceIndex).getCitys().get(id).getRegions();
                for (Region cityJson : r) {
                    mRegionDatas.add(cityJson.getName());
                }
                counyPicker.setData(mRegionDatas);
                counyPicker.setDefault(0);
                regionIndex = 0;
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Only the region index changes, since no lower level needs reloading.
        counyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                regionIndex = id;
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

    }

    /**
     * Returns the wheel's selected text rather than a tree lookup, unlike the code getters.
     */
    public String getPovinceStr() {
        return provincePicker.getSelectedText();
    }

    public String getCityStr() {
        return cityPicker.getSelectedText();
    }

    public String getCounyStr() {
        return counyPicker.getSelectedText();
    }

    /**
     * The code comes from the tree at provinceIndex, so it follows the last province the wheel
     * settled on.
     */
    public String getPovinceCode() {
        return listP.get(provinceIndex).getCode();
    }

    public String getCityCode() {
        return listP.get(provinceIndex).getCitys().get(cityIndex).getCode();
    }

    /**
     * Needs all three indices in range for the current lists; the listeners keep them in range by
     * resetting the lower levels on every change.
     */
    public String getCounyCode() {
        return listP.get(provinceIndex).getCitys().get(cityIndex).getRegions().get(regionIndex).getCode();
    }
}
