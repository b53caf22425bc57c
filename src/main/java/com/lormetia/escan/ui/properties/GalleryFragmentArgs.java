/*
 * Carries the single required images argument of the gallery destination, a GalleryImages value,
 * between a Bundle, a SavedStateHandle and a typed object. Both factories, fromBundle and
 * fromSavedStateHandle, throw when the argument is missing or null, and the Builder throws on
 * null. So an instance made through these paths holds a non-null images value. toBundle and
 * toSavedStateHandle write the value back under the same "images" key, as a Parcelable or a
 * Serializable depending on which interface GalleryImages implements. equals and hashCode depend
 * only on that one value.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.GalleryImages;

import java.io.Serializable;
import java.util.HashMap;

public class GalleryFragmentArgs implements NavArgs {
              /**
               * Raw map keyed by argument name; "images" is its only key. The raw type is why the
               * methods carry unchecked suppressions.
               */
              private final HashMap arguments = new HashMap();
              /**
               * Leaves the map empty; only the factories use it, and each one either puts "images"
               * or throws.
               */
              private GalleryFragmentArgs() {
              }

               /**
                * Copies the entries, so a Builder that later calls setImages does not change an
                * instance it has already built.
                */
               private GalleryFragmentArgs(HashMap argumentsMap) {
                                                                                                           this.arguments.putAll(argumentsMap);
                                                                                                                                                                                                               }

               /**
                * The class loader is set on the bundle so it can unmarshal GalleryImages. The type
                * check that follows decides whether the value can be read at all. The missing and
                * null cases both end in IllegalArgumentException rather than in an empty result.
                */
               @SuppressWarnings("unchecked")
  
                                 public static GalleryFragmentArgs fromBundle(Bundle bundle) {
                                        GalleryFragmentArgs __result = new GalleryFragmentArgs();
                                                 bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
                                                                                if (bundle.containsKey("images")) {
                                  GalleryImages images;
                                               // The check runs on the class, not the value, so it
                                               // passes or fails the same way for every bundle.
                                               if (Parcelable.class.isAssignableFrom(GalleryImages.class) || Serializable.class.isAssignableFrom(GalleryImages.class)) {
                                                   images = (GalleryImages) bundle.get("images");
                                               } else {
                                                   throw new UnsupportedOperationException(GalleryImages.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
                                               }
                                               // A key present with a null value is rejected as
                                               // well as a missing key.
                                               if (images == null) {
                                                   throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
                                               }
                                               __result.arguments.put("images", images);
                                           } else {
                                               throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
                                           }
                                                                                                                                                       return __result;
                                                                                                                                                                                                                               }

               /**
                * Same rules as fromBundle, but with no class loader or type check, because the
                * handle returns the stored object as is.
                */
               @SuppressWarnings("unchecked")
  
                                 public static GalleryFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
                                        GalleryFragmentArgs __result = new GalleryFragmentArgs();
                                                 if (savedStateHandle.contains("images")) {
                                  GalleryImages images;
                                               images = (GalleryImages) savedStateHandle.get("images");
                                               if (images == null) {
                                                   throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
                                               }
                                               __result.arguments.put("images", images);
                                           } else {
                                               throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
                                           }
                                                                                                                                                       return __result;
                                                                                                                                                                                                                               }

              /**
               * The cast can return null only for an instance whose map lacks the key, which the
               * factories and the Builder do not produce.
               */
              @SuppressWarnings("unchecked")
  
                                 public GalleryImages getImages() {
                                    return (GalleryImages)arguments.get("images");
                                                 }

              /**
               * Writes the value under the same key that fromBundle reads, so
               * fromBundle(toBundle()) gives an equal instance. A map without the key yields an
               * empty bundle.
               */
              @SuppressWarnings("unchecked")
  
                                 public Bundle toBundle() {
                                    Bundle __result = new Bundle();
                                                 if (arguments.containsKey("images")) {
                                    GalleryImages images = (GalleryImages) arguments.get("images");
                                                   // A null value also takes the Parcelable branch,
                                                   // since a null passes the cast whatever the class
                                                   // implements.
                                                   if (Parcelable.class.isAssignableFrom(GalleryImages.class) ||
                                   images == null) {
                                                            __result.putParcelable("images", (Parcelable) Parcelable.class.cast(images));
                                                    } else if (Serializable.class.isAssignableFrom(GalleryImages.class)) {
                                                            __result.putSerializable("images", (Serializable) Serializable.class.cast(images));
                                                    } else {
                                                            // Reached only when GalleryImages implements neither
                                                            // interface, the same condition under which
                                                            // fromBundle throws.
                                                            throw new UnsupportedOperationException(GalleryImages.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                                    }
                                   }
                                                                                                                                                       return __result;
                                                                                                                                                                                                               }

              /**
               * Mirrors toBundle: same key, same choice between Parcelable and Serializable, and
               * an empty handle when the key is absent.
               */
              @SuppressWarnings("unchecked")
  
                                 public SavedStateHandle toSavedStateHandle() {
                                    SavedStateHandle __result = new SavedStateHandle();
                                                 if (arguments.containsKey("images")) {
                                    GalleryImages images = (GalleryImages) arguments.get("images");
                                                   if (Parcelable.class.isAssignableFrom(GalleryImages.class) ||
                                   images == null) {
                                                            __result.set("images", (Parcelable) Parcelable.class.cast(images));
                                                    } else if (Serializable.class.isAssignableFrom(GalleryImages.class)) {
                                                            __result.set("images", (Serializable) Serializable.class.cast(images));
                                                    } else {
                                                            throw new UnsupportedOperationException(GalleryImages.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                                    }
                                   }
                                                                                                                                                       return __result;
                                                                                                                                                                                                               }

              /**
               * Two instances are equal when both are this exact class, both have or both lack the
               * key, and their images values are equal or both null.
               */
              @SuppressWarnings("unchecked")
              @Override
              
                        public boolean equals(Object object) {
                                    if (this == object) {
                                                 return true;
                                                          }
                                                 if (object == null || getClass() != object.getClass()) {
                                                 return false;
                                                          }
                                                 GalleryFragmentArgs that = (GalleryFragmentArgs) object;
                                                          // Key presence is compared on its own so that a
                                                          // missing key and a stored null are told apart.
                                                          if (arguments.containsKey("images") != that.arguments.containsKey("images")) {
                                                 return false;
                                                          }
                                                 if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
                                                 return false;
                                                          }
                                                 return true;
                                        }

              /**
               * Hashes only the images value, in line with equals: a value hashing to 7 gives 31 *
               * 1 + 7 = 38, and null gives 31.
               */
              @SuppressWarnings("unchecked")
  
              @Override
              
                        public int hashCode() {
                                    int result = 1;
                                                 result = 31 * result + (getImages() != null ? getImages().hashCode() : 0);
                                                                                return result;
                                        }

              /**
               * Produces GalleryFragmentArgs{images=...}, with the value's own toString or null
               * inside.
               */
              @SuppressWarnings("unchecked")
  
              @Override
              
                        public String toString() {
                                    return "GalleryFragmentArgs{"
                                                                                                
                                                        + "images=" + getImages()
                                                                                                
                                                        + "}";
                                     }

              /**
               * Builds an instance in code; both constructors fill the images entry, so build
               * always receives a map that has it.
               */
              public static final class Builder {
              private final HashMap arguments = new HashMap();
              
              /**
               * The images value is required at construction and may not be null.
               */
              public Builder(GalleryImages images) {
                                                                                                               if (images == null) {
                                                      throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
                                                  }
                 this.arguments.put("images", images);
                             }

              /**
               * Starts from a copy of an existing instance's entries, so later setImages calls on
               * the builder leave the original untouched.
               */
              public Builder(GalleryFragmentArgs original) {
                                                                                                           this.arguments.putAll(original.arguments);
                          }

              @SuppressWarnings("unchecked")
              public GalleryFragmentArgs build() {
                                                                                                  // The new instance copies this map, so the builder
                                                                                                  // can be reused or changed after build without
                                                                                                  // affecting results already returned.
                                                                                                  GalleryFragmentArgs result = new GalleryFragmentArgs(arguments);
                                                                                                                                                                                         return result;
                                                                                                                                                                                                                           }

                          /**
                           * Replaces the stored value, rejecting null as the constructor does, and
                           * returns the builder for chaining.
                           */
                          public Builder setImages(GalleryImages images) {
                                                                                                               if (images == null) {
                                                      throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
                                                  }
                 this.arguments.put("images", images);
                                                          return this;
                        }

              @SuppressWarnings("unchecked")
  
                          public GalleryImages getImages() {
                                        return (GalleryImages) arguments.get("images");
                                                                                                 }
                     }
          }
