package app.remote.api

/** The guest checkout service; the cart view model takes it but calls none of its endpoints. */
interface GuestCheckoutApi
