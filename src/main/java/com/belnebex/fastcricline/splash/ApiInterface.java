/*
 * Retrofit declarations for two POST calls to the same endpoint, each parsing the reply into a
 * different type.
 */
package com.belnebex.fastcricline.splash;

import retrofit2.Call;
import retrofit2.http.POST;

import unnamed.CategoryResponse;
import unnamed.Category;

public interface ApiInterface {


    @POST("superfast_11.php")
    Call<Category> getVideoData();

    @POST("superfast_11.php")
    Call<CategoryResponse> getCategory();


}
