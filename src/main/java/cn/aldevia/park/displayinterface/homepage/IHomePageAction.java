/*
 * Declares the user actions the home page display sends back to its handler: opening the scan,
 * article, message, changed-house and scene-log pages, and processing a chosen park service.
 */
package cn.aldevia.park.displayinterface.homepage;

import cn.aldevia.component.display.IPageAction;
import cn.aldevia.service.model.ParkService;

public interface IHomePageAction extends IPageAction {
    void actionOpenScanPage();
    void actionProcessService(ParkService parkService);
    void actionOpenArticlePage();
    void actionOpenMessagePage();
    void actionOpenChangedHousePage();
    void actionOpenSceneLogPage();
}
