// Stand-in for the Baidu location SDK's Address: the parts of an address and the full text built from them.
package com.baidu.location;

public class Address {
    final String city;
    final String country;
    final String address;

    private Address(Builder b) {
        city = b.city;
        country = b.country;
        address = (country == null ? "" : country) + (city == null ? "" : city);
    }

    public static class Builder {
        private String city;
        private String country;

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
