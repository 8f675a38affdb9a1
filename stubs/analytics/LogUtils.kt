// Stand-in for the outside analytics service's logger, handed to Analytics.setLogger; it logs nothing.
package analytics

class LogUtils
