/*
 * Routes every data binding lookup to the app's mapper, which is added once when the class is
 * constructed.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it chains the app's mapper, whose collectDependencies adds
 * the library mappers (base adapters, signature pad).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cylanor.chase.employee.DataBinderMapperImpl());
  }
}
