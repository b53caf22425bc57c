/*
 * Holds the settings reply, mapped by Gson from snake_case keys through @SerializedName. Settings
 * groups the defaults (country, currency, search radius, terms link), the unit types, price bounds
 * for sale and rent, value/label lists for furniture and payment, merchant data, support contacts
 * and FAQs. Lists start out empty, so an absent key reads as an empty list. An absent object reads
 * as null, and an absent number or flag reads as 0 or false. Because AppSession stores the raw
 * JSON and parses it again on every read, the field keys must keep matching that stored text.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the settings call; kept in the session as JSON and read back by most screens.
 */
public class SettingsModel extends BaseModel {

    /**
     * This is null when the reply has no settings object, so callers chaining getSettings() must
     * allow for that.
     */
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {

        @SerializedName("default_country")
        private Country defaultCountry;
        @SerializedName("terms_url")
        private String termsUrl;
        /**
         * A plain int, so an absent key reads as 0 rather than as "no default".
         */
        @SerializedName("default_search_radius")
        private int defaultSearchRadius;
        @SerializedName("default_currency")
        private String defaultCurrency;
        @SerializedName("views_active")
        private boolean viewsActive;
        /**
         * Each entry is an id/name pair. AppSession also writes one of them back to JSON as the
         * chosen unit type.
         */
        @SerializedName("unit_types")
        private List<UnitTypesModel> unitTypes = new ArrayList<>();
        /**
         * Holds separate bounds for sale and for rent, each with the same Prices shape as the
         * top-level prices field below.
         */
        @SerializedName("price_filter")
        private PriceFilter priceFilter;
        private Prices prices;
        private Enums enums;
        @SerializedName("master_card")
        private MasterCard masterCard;
        private Support support;
        private List<Faq> faqs = new ArrayList<>();

        public Country getDefaultCountry() {
            return defaultCountry;
        }

        public String getTermsUrl() {
            return termsUrl;
        }

        public int getDefaultSearchRadius() {
            return defaultSearchRadius;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public boolean isViewsActive() {
            return viewsActive;
        }

        public List<UnitTypesModel> getUnitTypes() {
            return unitTypes;
        }

        public PriceFilter getPriceFilter() {
            return priceFilter;
        }

        public Prices getPrices() {
            return prices;
        }

        public Enums getEnums() {
            return enums;
        }

        public MasterCard getMasterCard() {
            return masterCard;
        }

        public Support getSupport() {
            return support;
        }

        public List<Faq> getFaqs() {
            return faqs;
        }

        /**
         * Lets the filter pick bounds by listing type. Either half is null when its key is
         * missing.
         */
        public static class PriceFilter {

            @SerializedName("sale_prices")
            private Prices salePrices;
            @SerializedName("rent_prices")
            private Prices rentPrices;

            public Prices getSalePrices() {
                return salePrices;
            }

            public Prices getRentPrices() {
                return rentPrices;
            }
        }

        /**
         * Whole-number price bounds; the filter writes them into text fields and parses them back
         * as ints.
         */
        public static class Prices {

            /**
             * Both default to 0 when absent. Because they are ints, Gson rejects a JSON value with
             * a fractional part, such as 1500.5, and the whole reply fails to parse.
             */
            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }
        }

        public static class Enums {

            /**
             * Null when the reply has no enums object. Callers go through getProperty() next,
             * which is null as well when its key is missing.
             */
            private Property property;

            public Property getProperty() {
                return property;
            }

            public static class Property {

                /**
                 * Both lists hold Details pairs, where value is the number to send back and label
                 * is the text to show. They are empty lists when absent.
                 */
                @SerializedName("furniture_list")
                private List<Details> furnitureList = new ArrayList<>();
                @SerializedName("payment_list")
                private List<Details> paymentList = new ArrayList<>();

                public List<Details> getFurnitureList() {
                    return furnitureList;
                }

                public List<Details> getPaymentList() {
                    return paymentList;
                }
            }
        }

        /**
         * A value/label pair of an enum list; also built on the client for fixed choices.
         */
        public static class Details {

            private int value;
            private String label;

            /**
             * The no-argument constructor is there so Gson builds instances through a constructor.
             * The two-argument constructor below is for choices created in code.
             */
            public Details() {
            }

            public Details(int value, String label) {
                this.value = value;
                this.label = label;
            }

            public int getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }

        public static class MasterCard {

            /**
             * Both values are passed on exactly as received, with no checks.
             */
            @SerializedName("merchant_id")
            private String merchantId;
            private String region;

            public String getMerchantId() {
                return merchantId;
            }

            public String getRegion() {
                return region;
            }
        }

        public static class Support {

            /**
             * Plain strings shown to the user. Either one is null when the reply omits it.
             */
            private String email;
            private String phone;

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class Faq {

            /**
             * The answer is a plain string and is not parsed here.
             */
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
