package cn.aldevia.kaisa.adapter;

import cn.aldevia.application.adapter.BaseComponentConfigAdapter;

/**
 * Component config of the owner app. It keeps the base registrations; components of the owner app
 * that the base does not hold are added here.
 */
public class OwnerComponentConfigAdapter extends BaseComponentConfigAdapter {
}
