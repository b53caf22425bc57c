package com.lormetia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
import com.lormetia.escan.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AddPropertyDraftTest extends AppTest {

    @Test
    public void draftIsKeptUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        AddPropertyRequestModel fresh = AddPropertyRequestBuilder.with(context).payload();
        assertEquals(-1, fresh.getPropertyID());
        assertEquals(-1, fresh.getUnitTypeID());
        assertEquals(-1, fresh.getListingTypeID());

        AddPropertyRequestBuilder.with(context).setUnitTypeID(2).setListingTypeID(1).setPrice(120000)
                .addOrUpdateAmenityItem(3).addOrUpdateAmenityItem(3).addOrUpdateAmenityItem(5).removeAmenityItem(5).save();
        AddPropertyRequestBuilder.with(context).setCoverDescription("Flat with a view").save();
        AddPropertyRequestModel saved = AddPropertyRequestBuilder.with(context).payload();
        assertEquals(2, saved.getUnitTypeID());
        assertEquals(1, saved.getListingTypeID());
        assertEquals(120000, saved.getPrice(), 0);
        assertEquals(List.of(3), saved.getAmenityIDs());
        assertEquals("Flat with a view", saved.getCoverDescription());
        assertEquals(-1, saved.getPropertyID());

        AddPropertyRequestBuilder.with(context).clear().save();
        AddPropertyRequestModel cleared = AddPropertyRequestBuilder.with(context).payload();
        assertEquals(-1, cleared.getUnitTypeID());
        assertEquals(-1, cleared.getListingTypeID());
        assertTrue(cleared.getAmenityIDs().isEmpty());
        assertEquals(null, cleared.getCoverDescription());
    }
}
