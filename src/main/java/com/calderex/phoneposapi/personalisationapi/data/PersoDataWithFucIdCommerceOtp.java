/*
 * Holds a personalisation payload keyed by merchant fuc and idCommerce, plus a list of OTP service
 * types that Gson converts through the named adapter, and always reports the OTP action. Lombok
 * supplies accessors and both constructors, and equality also compares fields inherited from
 * PersoBaseDataProvider.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import adapter.ServiceTypeListConverterBackoff;

import com.calderex.phoneposapi.personalisationapi.constants.PersonalisationAction;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PersoDataWithFucIdCommerceOtp extends PersoBaseDataProvider {
  @SerializedName("fuc")
  private String fuc;
  @SerializedName("idCommerce")
  private String idCommerce;
  @JsonAdapter(ServiceTypeListConverterBackoff.class)
  private List<OtpServiceType> otpServiceType;

  @Override
  public PersonalisationAction provideAction() {
    return PersonalisationAction.OTP;
  }
}
