/*
 * Card issuers and schemes passed to a two-step transaction response, plus NoCardSwipe, Unknown
 * and TransparentMode.
 */
package eu.elnerex.mapi.hardware.implementations.issuer;

public enum EIssuerInfo {
    NoCardSwipe, Unknown, TransparentMode, AmericanExpress, AtosWorldlineWL, BasicCard, Bancontact, BuyWay,
    CarteBancair, CcvCard, ComfortCard, CompanyCards, ChinaUnionPay, Diners, Edenred, EquensWorldLine, GiftCard,
    GoodPay, JapaneseCreditBank, Kadoz, Maestro, Mastercard, Payfair, PetrolDomestic, PetrolInternational,
    PrimeLine, Res, Routex, SodexoEPass, UTA, Visa, VisaElectron, VPay, Payconiq, BancontactQr, OKit, Alipay
}
