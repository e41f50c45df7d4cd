package com.calderex.phoneposapi.personalisationapi.data;

import M2.b_2;
import M2.c_2;

import adapter.ServiceTypeListConverterBackoff;

import com.calderex.phoneposapi.personalisationapi.constants.PersonalisationAction;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash code also compare the PersoBaseDataProvider fields, since callSuper is true.
 * The action reported is always OTP.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PersoDataWithFucIdCommerceOtp extends PersoBaseDataProvider {
  @c_2("fuc")
  private String fuc;
  @c_2("idCommerce")
  private String idCommerce;
  @b_2(ServiceTypeListConverterBackoff.class)
  private List<OtpServiceType> otpServiceType;

  @Override
  public PersonalisationAction provideAction() {
    return PersonalisationAction.OTP;
  }
}
