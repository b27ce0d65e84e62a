package ec.com.cognoware.common.service.interfaces;

import ec.com.cognoware.common.util.GenericResponse;

import java.util.List;

/**
 * P is the request type of every operation except saveOrUpdateFromList, which takes I; T is the
 * returned item type.
 */
public interface CatalogService<T, P, I> {

  GenericResponse<String> create(P request);

  GenericResponse<String> update(P request);

  GenericResponse<String> delete(P request);

  GenericResponse<String> recover(P request);

  GenericResponse<T> getById(P request);

  GenericResponse<List<T>> list(P request);

  GenericResponse<String> saveOrUpdateFromList(I request);

  GenericResponse<List<T>> listEnabled(P request);

  GenericResponse<T> getByCode(P request);

}
