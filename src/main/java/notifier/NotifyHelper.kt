package notifier

/** The notify helper the App hands to ServiceLocatorProvider at start; the code calls no member of it. */
class NotifyHelper
