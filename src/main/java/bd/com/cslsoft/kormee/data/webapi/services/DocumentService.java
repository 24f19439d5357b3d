/*
 * Declares two Retrofit POST endpoints for documents. The category list sends only the
 * Authorization token, while the documents-in-a-category call also posts a JSON body. Both return
 * RxJava Observables.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentCategoriesResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DocumentService
{
    @POST("pims/documentCategories")
    Observable<DocumentCategoriesResponse> documentCategories(@Header("Authorization") String token);

    @POST("pims/documentListByCategory")
    Observable<DocumentListByCategoryResponse> documentListByCategory(@Body JsonObject jsonObject, @Header("Authorization") String token);
}
