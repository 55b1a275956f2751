package listeners;

import garleto.christmasiconchanger.christmaswallapaper.modul.QuoteWidget;

/**
 * Told which quote was tapped and its widget type (0 small, any other value medium).
 */
public interface QuoteSelectionListener {
    void onQuoteSelected(QuoteWidget quote, int widgetType);
}
